#!/usr/bin/env python3
# Stands in for the app's backend at http://203.0.113.10: port 80 (/API/WebAPIDataAudit/...) and
# port 8080 (/api/... and /sys/jdy/...), every route the app's net/api/ApiService.kt declares. The app reaches it only through the
# JVM proxy setting (http.proxyHost=127.0.0.1, http.proxyPort=PORT), so request lines carry absolute URLs
# and the port of that URL picks the API; origin-form paths count as port 80.
# Data: seed.json next to this file (a small fictional project), kept in memory; writes change later reads.
# Every answer is the app's envelope {"success","code","msg","data"}.
# Usage: python3 server.py [PORT [SEED_FILE]]   (PORT 18080 by default, listens on 127.0.0.1)
import base64, binascii, datetime as dt, json, os, re, sys, threading, traceback
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit, parse_qsl

SEED = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(os.path.abspath(__file__)), 'seed.json')
D = json.load(open(SEED, encoding='utf-8'))
HOST, QR_TAG = D['host'], 'TB$'
LOCK = threading.Lock()
ROUTES = {}


class Fail(Exception):
    pass


def route(port, prefix, *names):
    def deco(f):
        for n in names:
            ROUTES[(port, prefix + n)] = f
        return f
    return deco


A80, API, INS = '/API/WebAPIDataAudit/', '/api/safety/', '/api/apiInspection/'

# ---------- helpers ----------
def today(off=0): return (dt.date.today() + dt.timedelta(days=off)).isoformat()
def now(): return dt.datetime.now().strftime('%Y-%m-%d %H:%M:%S')
def full(s): return '' if not s else s + ' 00:00:00' if len(s) == 10 else s
def day(s): return (s or '').strip().replace('/', '-')[:10]
def n2(x): return ('%.2f' % x).rstrip('0').rstrip('.')
def pct(a, b): return n2(a * 100.0 / b) if b else '0'
def isnum(v):
    try: float(v); return True
    except (TypeError, ValueError): return False

ALL = {'全部', '全部工区', '全部标段', '全部单位', '全部工种'}
def P(q, k):  # a filter value; '' (or a "全部…" text) means all
    v = (q.get(k.lower()) or '').strip()
    return '' if v in ALL else v
def ok(v, f): return not f or v == f
def need(v, msg):
    if not v: raise Fail(msg)
    return v

# ---------- in-memory tables built from the seed ----------
IMGN = {k: k + ('.jpg' if v.startswith('/9j/') else '.png') for k, v in D['images'].items()}  # people's photos are JPEG
IMG = {IMGN[k]: base64.b64decode(v) for k, v in D['images'].items()}
SEC = {s['ID']: s for s in D['sections']}
SECN = {s['NAME']: s for s in D['sections']}
AREA = {a['ID']: a for a in D['areas']}
PT = {p['ID']: p for p in D['points']}
TYPES = D['types']
USERS = D['users']
for p in D['points']:
    p['SEC'] = SEC[AREA[p['AREA']]['SEC']]['NAME']
MEM = D['members']
for m in MEM:
    p = PT[m['PT']]
    m.update(SEC=p['SEC'], AREANAME=AREA[p['AREA']]['NAME'], PTNAME=p['NAME'], CAT=p['CAT'])
    m.setdefault('DELAYREASON', ''); m.setdefault('SOLUTION', ''); m.setdefault('FULLDATE', full(m['RE'] or m['RB']))
PEOPLE = D['people']
PERSON = {p['CERTNUMBR']: p for p in PEOPLE}
for p in PEOPLE:
    if p['AREA']:
        a = AREA[p['AREA']]
        p.update(BIDSECTION=SEC[a['SEC']]['NAME'], WORKAREA=a['NAME'], LEADERUSER=a['LEADERUSER'], LEADERTELEPHONE=a['LEADERTELEPHONE'])
    p.update(ENTRYDATE=full(p['ENTRYDATE']), QUITDATE=full(p['QUITDATE']), PAYOFF=full(p['PAYOFF']),
             GPSCREATEDATE=p['GPS'] and today() + ' ' + p['GPS'] + ':00', PHOTOURL=p['PHOTO'] and '%s/img/%s' % (HOST, IMGN[p['PHOTO']]))
CARS = D['cars']
for c in CARS:
    a = AREA[c['AREA']]
    c.update(BIDSECTION=SEC[a['SEC']]['NAME'], WORKAREA=a['NAME'], BUYDATE=full(c['BUYDATE']), GPSCREATEDATE=today() + ' ' + c['GPS'] + ':00', CARPHOTOURL=HOST + '/img/car.png')
TRACK = [{'K': t[0] + ':' + t[1], 'T': '%s %s:00' % (today(t[2]), t[3]), 'LONGITUDE': t[4], 'LATITUDE': t[5]} for t in D['tracks']]
for v in D['videos']:
    v.update(SECTION=SEC[AREA[v['AREA']]['SEC']]['NAME'], WORKAREA=AREA[v['AREA']]['NAME'], VIDEOIMAGE=HOST + '/img/cam.png')
for s in D['safety']:
    s['DATE'] = today(s['DAY'])
NOTICES = D['notices']
for n in NOTICES:
    n['CREATEDATE'] = today(n['DAY']) + ' 08:30:00'
TASK = {t['id']: t for t in D['tasks']}
DEV = {d['ID']: d for d in D['devices']}
QR = {d['QR']: d for d in D['devices']}
RESULTS = D['results']
for r in RESULTS:
    r['DATE'] = today(r['DAY'])
    r['TIME'] = r['TIME'] and r['DATE'] + ' ' + r['TIME'] + ':00'
    r['ITEMS'] = {k: v + [''] for k, v in r['ITEMS'].items()}
SEQ = [100]
def seq(prefix): SEQ[0] += 1; return '%s%d' % (prefix, SEQ[0])


def user_by_id(uid): return next((u for u in USERS if u['USERID'] == uid), None)
def is_admin(u): return bool(u) and u['TYPES'] == '1'
def cur(p): return not p['QUITDATE']  # still on the site


def req_section(r):  # the caller's section, from the AUTHORIZATION (USERID) header; '' = all
    u = user_by_id(r.headers.get('AUTHORIZATION', ''))
    s = u and PERSON[u['CARD']]['BIDSECTION']
    return s if s in SECN and not is_admin(u) else ''


# ---------- progress ----------
def status(m):  # 1 未开工, 2 正在进行, 3 已完成, 4 延期已完成, 5 延期未完成
    if m['RE']:
        return 4 if m['RE'] > m['PE'] else 3
    return 5 if today() > m['PE'] else 2 if m['RB'] else 1


def outvalue(m): return round(m['QTY'] * m['PRICE'] / 10000.0, 2)  # 万元
def amount(m): return m['QTY'] if TYPES[m['TYPE']][1] == 'm3' else 1  # in the daily report's unit


def mbean(m):
    pier = '%d号墩' % m['PIER'] if m['PIER'] else ''
    return dict(ID=m['ID'], NAME=m['NAME'], PNAME=m['PTNAME'] + pier, ZHUANGSHU=0, CHENGTAI=0, DUNTAI=0, RANK=m['PIER'],
                PARENTID=m['PT'], PLANBEGINDATE=full(m['PB']), PLANENDDATE=full(m['PE']), REALBEGINDATE=full(m['RB']),
                REALENDDATE=full(m['RE']), STATUS=status(m), MENUTYPE=m['TYPE'], POSITION=pier or m['NAME'],
                EBSCODE='EBS-' + m['ID'], UNIT=m['UNIT'], DECOMPOSITIONQUANTITY=m['QTY'], UNITPRICE=m['PRICE'],
                OUTVALUE=outvalue(m), BIDSECTION=m['SEC'], WORKAREA=m['AREANAME'], WORKPOINT=m['PTNAME'],
                DELAYREASON=m['DELAYREASON'], SOLUTION=m['SOLUTION'], FULLDATE=m['FULLDATE'], MODELID=0)


def figures(ms, secs):
    gross = sum(outvalue(m) for m in ms)
    done = sum(outvalue(m) for m in ms if status(m) in (3, 4))
    plan = sum(outvalue(m) for m in ms if m['PE'] <= today())
    begin = min([SECN[s]['BEGIN'] for s in secs] or [today()])
    end = max([SECN[s]['END'] for s in secs] or [today()])
    days = lambda a, b: max(1, (dt.date.fromisoformat(b) - dt.date.fromisoformat(a)).days)
    return dict(GrossOutput=n2(gross), CompletedOutputValue=n2(done), PercentCompleted=pct(done, gross),
                AreProject=str(sum(1 for m in ms if status(m) in (4, 5))), ProjectAll=str(len(ms)),
                targetAdvance=n2(plan), targetAdvanceOk=n2(done), targetAdvancePercentage=pct(plan, gross),
                Day=str(days(begin, min(today(), end))), SumDay=str(days(begin, end)),
                Planbegindate=full(begin), Planenddate=full(end))


def chart(ms, start='', end=''):  # one bar per member type: total, finished in the period, started
    out = []
    for t, (label, unit) in TYPES.items():
        g = [m for m in ms if m['TYPE'] == t]
        if g:
            tot = sum(amount(m) for m in g)
            acc = sum(amount(m) for m in g if m['RE'] and (not start or m['RE'] >= start) and (not end or m['RE'] <= end))
            est = sum(amount(m) for m in g if m['RB'] and (not end or m['RB'] <= end))
            out.append(dict(Name=t, Gross='%s,%s' % (n2(tot), unit), Accomplish='%s,%s' % (n2(acc), unit),
                            Established=n2(est), Percent=pct(acc, tot)))
    return out


def data_sections(): return [s['NAME'] for s in D['sections'] if any(m['SEC'] == s['NAME'] for m in MEM)]


@route(80, A80, 'HomePage')
def home_page(q, r):
    sec, card = P(q, 'type'), P(q, 'idcard')
    admin = any(u['CARD'] == card and is_admin(u) for u in USERS) if card else False
    secs = [s for s in data_sections() if admin or ok(s, sec)] or ([sec] if sec in SECN else [])
    ms = [m for m in MEM if m['SEC'] in secs]
    out = figures(ms, secs)
    out.update(people_figures([p for p in PEOPLE if p['BIDSECTION'] in secs]))
    out['OutPut'] = [dict(figures([m for m in MEM if m['SEC'] == s], [s]), section=s) for s in secs]
    out['PeopleNumber'] = [dict(people_figures([p for p in PEOPLE if p['BIDSECTION'] == s]), section=s) for s in secs]
    if not admin:  # a section user gets one card per work area (the app hands the card's name on as the work area)
        out['PeopleNumber'] = [dict(people_figures([p for p in PEOPLE if p['WORKAREA'] == a['NAME']]), section=a['NAME'])
                               for a in D['areas'] if SEC[a['SEC']]['NAME'] in secs]
    out['Progress'] = chart([m for m in ms if m['TYPE'] != '路基'])
    out['Information'] = [dict(id=x['BD'] + x['date'], narrate=summary(x), times=x['time'])
                          for x in reports(lambda x: x['BD'] in secs)[:5]]
    return out


def people_figures(ps):
    ps = [p for p in ps if cur(p)]
    ex = [e for e in D['exams'] if e['CARD'] in {p['CERTNUMBR'] for p in ps}]
    return dict(Headcount=str(sum(1 for p in ps if p['STATE'] == 1)), HeadcountOnJob=str(len(ps)),
                PassRate=pct(sum(1 for e in ex if float(e['EXAMINATIONSCORES']) >= 60), len(ex)))


@route(80, A80, 'GetProgress')
def get_progress(q, r):
    sec = P(q, 'section')
    secs = [s for s in data_sections() if ok(s, sec)] or ([sec] if sec in SECN else [])
    return figures([m for m in MEM if m['SEC'] in secs], secs)


@route(80, A80, 'ProgressChart')
def progress_chart(q, r):
    sec, name = P(q, 'type'), P(q, 'projectname')
    ms = [m for m in MEM if ok(m['SEC'], sec) and (not name or name in (m['CAT'], m['PTNAME']))]
    return chart(ms, day(q.get('starttime')), day(q.get('endtime')))


@route(80, A80, 'GetMenuTree')
def menu_tree(q, r):
    i, name = P(q, 'id'), P(q, 'name')
    node = lambda k, x, parent: dict(ID=x['ID'], NAME=x['NAME'], PARENTID=parent, RANK=k + 1, STATUS=0, FILLINSTATE='0')
    if not i:
        return [node(k, s, '0') for k, s in enumerate(D['sections']) if ok(s['NAME'], name)]
    kids = [a for a in D['areas'] if a['SEC'] == i] if i in SEC else [p for p in D['points'] if p['AREA'] == i]
    return [node(k, x, i) for k, x in enumerate(kids)]


def under(node): return [m for m in MEM if node in ('', m['PT'], PT[m['PT']]['AREA'], AREA[PT[m['PT']]['AREA']]['SEC'])]


@route(80, A80, 'FillInProgress')
def fill_in_progress(q, r):
    kind, text = P(q, 'ButtonValue'), P(q, 'TextboxValue')
    ms = [m for m in under(need(P(q, 'worksite'), '请选择工点')) if ok(m['TYPE'], kind) or kind == TYPES[m['TYPE']][0]]
    if text:  # members of one pier (a number) or whose name holds the text
        return [mbean(m) for m in ms if (m['PIER'] == int(text) if text.isdigit() else text in m['NAME'] or text in m['PTNAME'])]
    rows, piers = [], {}
    for m in ms:
        if m['PIER']:
            piers.setdefault((m['PT'], m['PIER']), []).append(m)
        else:
            rows.append(mbean(m))
    for (pt, n), g in sorted(piers.items()):
        c = lambda t: sum(1 for m in g if m['TYPE'] == t)
        rows.append(dict(mbean(g[0]), ID='%s-%d' % (pt, n), NAME='%d号墩' % n, ZHUANGSHU=c('桩'), CHENGTAI=c('承台'), DUNTAI=c('墩台'), STATUS=0))
    return sorted(rows, key=lambda x: (x['PARENTID'], x['RANK']))


@route(80, A80, 'ProgressAllowed')
def progress_allowed(q, r):
    m = next((m for m in MEM if m['ID'] == q.get('id')), None)
    if not m:
        raise Fail('未找到该工程')
    d = {k: day(q.get(k.lower())) for k in ('PLANBEGINDATE', 'PLANENDDATE', 'REALBEGINDATE', 'REALENDDATE')}
    for k, v in d.items():
        try: dt.date.fromisoformat(v)
        except ValueError: raise Fail('日期格式不正确')
    if d['PLANENDDATE'] < d['PLANBEGINDATE'] or d['REALENDDATE'] < d['REALBEGINDATE']:
        raise Fail('结束日期不能早于开始日期')
    if d['REALBEGINDATE'] > today() or d['REALENDDATE'] > today():
        raise Fail('实际日期不能晚于今天')
    if status(m) == 5 and not (q.get('delayreason') and q.get('solution')):
        raise Fail('请填写延期原因和解决措施')
    m.update(PB=d['PLANBEGINDATE'], PE=d['PLANENDDATE'], RB=d['REALBEGINDATE'], RE=d['REALENDDATE'], FULLDATE=now(),
             INFORMANT=q.get('informant', ''))
    if q.get('delayreason'):
        m.update(DELAYREASON=q['delayreason'], SOLUTION=q.get('solution', ''))
    return {}


@route(80, A80, 'getAreProject')
def delayed(q, r):
    st = P(q, 'state')
    return [mbean(m) for m in under(P(q, 'id')) if status(m) in (4, 5) and ok(str(status(m)), st)]


# ---------- work areas, people, location, exams ----------
@route(80, A80, 'GetWorkarea')
def work_areas(q, r):  # the first row has no name, as the app expects (its callers drop or relabel it)
    sec = P(q, 'Section')
    return [{'WORKAREA': ''}] + [{'WORKAREA': a['NAME']} for a in D['areas'] if ok(SEC[a['SEC']]['NAME'], sec)]


def pbean(p): return {k: v for k, v in p.items() if k not in ('AREA', 'GPS', 'PHOTO')}
def people(q, sk='section', ak='worksite'):
    return [p for p in PEOPLE if cur(p) and ok(p['BIDSECTION'], P(q, sk)) and ok(p['WORKAREA'], P(q, ak))]


def person(q, k):
    p = PERSON.get((q.get(k.lower()) or '').strip().upper())
    if not p:
        raise Fail('未找到该人员信息')
    return p


@route(80, A80, 'getUserMessage')
def workers(q, r): return [pbean(p) for p in people(q)]


@route(80, A80, 'getOneUserMessage')
def one_worker(q, r): return [pbean(person(q, 'CERTNUMBR'))]


@route(80, A80, 'StaffInfo')
def staff_info(q, r): return [pbean(person(q, 'IDCard'))]


@route(80, A80, 'getCarInfo')
def cars(q, r):
    return [{k: v for k, v in c.items() if k not in ('AREA', 'GPS')} for c in CARS if ok(c['BIDSECTION'], P(q, 'section')) and ok(c['WORKAREA'], P(q, 'worksite'))]


@route(80, A80, 'PeopleTrack', 'CarTrack')
def track(q, r):
    key = 'P:' + (q.get('idcard') or '').upper() if 'idcard' in q else 'C:' + q.get('id', '')
    d = day(need(q.get('time'), '请选择日期'))
    return [dict(LONGITUDE=t['LONGITUDE'], LATITUDE=t['LATITUDE'], GPSCREATEDATE=t['T'])
            for t in sorted(TRACK, key=lambda t: t['T']) if t['K'] == key and t['T'][:10] == d]


@route(80, A80, 'PhoneLocation')
def phone_location(q, r):
    p = person(q, 'IDcard')
    lng, lat = q.get('longitude'), q.get('latitude')
    if not (isnum(lng) and isnum(lat)):
        raise Fail('定位数据不正确')
    p.update(LONGITUDE=lng, LATITUDE=lat, GPSCREATEDATE=now(), STATE=1)
    TRACK.append({'K': 'P:' + p['CERTNUMBR'], 'T': now(), 'LONGITUDE': lng, 'LATITUDE': lat})
    return {}


@route(80, A80, 'StaffRetrieve')
def staff(q, r):
    return [dict(EXAMNAME=p['EXAMNAME'], CERTNUMBR=p['CERTNUMBR'], WORKTYPE=p['WORKTYPE'], PHOTOURL=p['PHOTOURL'], ACRONYM=p['ACRONYM'])
            for p in people(q, 'Section', 'Workarea') if ok(p['COMPANY'], P(q, 'Unit')) and ok(p['WORKTYPE'], P(q, 'TypeWork'))]


def distinct(vals): return list(dict.fromkeys(v for v in vals if v))


@route(80, A80, 'GetCompany')
def companies(q, r): return [{'COMPANY': c} for c in distinct(p['COMPANY'] for p in PEOPLE if cur(p) and ok(p['WORKAREA'], P(q, 'workarea')))]


@route(80, A80, 'GetWorkType')
def work_types(q, r): return [{'WORKTYPE': c} for c in distinct(p['WORKTYPE'] for p in PEOPLE if cur(p) and ok(p['COMPANY'], P(q, 'Unit')))]


@route(80, A80, 'TestRecords')
def exams(q, r):
    card = (q.get('idcard') or '').strip().upper()
    return [dict({k: v for k, v in e.items() if k != 'CARD'}, ISQUALIFIED=1 if float(e['EXAMINATIONSCORES']) >= 60 else 0)
            for e in sorted(D['exams'], key=lambda e: e['EXAMINATIONDATE'], reverse=True) if e['CARD'] == card]


@route(80, A80, 'getWorkUserNumber')
def work_user_number(q, r):
    ps = people(q)
    return dict(UserNumber=str(sum(1 for p in ps if p['STATE'] == 1)), AllUserNumber=str(len(ps)))


@route(80, A80, 'getUserTypeNumber')
def user_type_number(q, r):
    ps = people(q)
    return [dict(WORKTYPE=t, COUNT=sum(1 for p in ps if p['WORKTYPE'] == t)) for t in distinct(p['WORKTYPE'] for p in ps)]


@route(80, A80, 'getPeopleNumber')
def month_people(q, r):  # people on the site during each month of the year
    y = int(P(q, 'Year')) if P(q, 'Year').isdigit() else dt.date.today().year
    out = []
    for mth in range(1, 13):
        a = dt.date(y, mth, 1)
        b = (dt.date(y + mth // 12, mth % 12 + 1, 1) - dt.timedelta(days=1)).isoformat()
        n = 0 if a.isoformat() > today() else sum(1 for p in PEOPLE if ok(p['BIDSECTION'], P(q, 'section')) and p['ENTRYDATE'][:10] <= b
                                                   and (not p['QUITDATE'] or p['QUITDATE'][:10] >= a.isoformat()))
        out.append(dict(Month=str(mth), PeopleNumber=n))
    return out


@route(8080, '/api/faceRecognition/', 'recognizeFace')
def recognize_face(q, r):  # the person whose stored photo has the same bytes as the upload (the photos are stored as the
    # app uploads them: a JPEG at quality 100, which the app's decode + JPEG-100 compression of it reproduces byte for byte)
    img = need(r.files.get('imagefile'), '请上传人脸照片')
    for p in PEOPLE:
        if p['PHOTO'] and IMG.get(IMGN[p['PHOTO']]) == img and ok(p['BIDSECTION'], P(q, 'groupName')):
            info = {k.lower(): v for k, v in pbean(p).items()}
            info.update(state=int(p['STATE']), orderid=int(p['ID']), duty=p['WORKTYPE'], examfaceinfo='',
                        createdate=int(dt.datetime.fromisoformat(p['ENTRYDATE']).timestamp() * 1000))
            return {'info': info}
    raise Fail('未识别到该人员，请重新拍照')


# ---------- daily reports ----------
def row(sec, k, **kw): return dict(dict(CJSJ='', TBDW=sec, BZ='', BRWC='', BZWC='', BYWC='', KL='', BFB='', PX=float(k), TBSJ='', BD=sec, XMMC3=''), **kw)


def form_main(sec):  # GetDaily: one row per work point and member type of the section
    out = []
    for p in D['points']:
        for t, (label, unit) in TYPES.items():
            g = [m for m in MEM if m['PT'] == p['ID'] and m['TYPE'] == t]
            if p['SEC'] == sec and g:
                out.append(row(sec, len(out) + 1, XMMC1=p['NAME'] if p['CAT'] == '桥梁' else p['CAT'], XMMC2=label if p['CAT'] == '桥梁' else p['NAME'], XMMC4=label,
                               JLDW=unit, SJZS=n2(sum(amount(m) for m in g)), BM='%s-%s' % (p['ID'], t)))
    return out


def form_point(p):  # GetPons / GetBed: rows of one bridge (pier x type) or one roadbed (member)
    out, ms = [], [m for m in MEM if m['PT'] == p['ID']]
    if p['CAT'] == '路基':
        for m in ms:
            out.append(row(p['SEC'], len(out) + 1, XMMC1='路基', XMMC2=p['NAME'], XMMC3=TYPES[m['TYPE']][0], XMMC4=m['NAME'],
                           JLDW=TYPES[m['TYPE']][1], SJZS=n2(m['QTY']), BM=m['ID']))
        return out
    for n in sorted({m['PIER'] for m in ms if m['PIER']}):
        for t, (label, unit) in TYPES.items():
            g = [m for m in ms if m['PIER'] == n and m['TYPE'] == t]
            if g:
                out.append(row(p['SEC'], len(out) + 1, XMMC1='桥梁', XMMC2=p['NAME'], XMMC3='%d号墩' % n, XMMC4=label,
                               JLDW=unit, SJZS=n2(sum(amount(m) for m in g)), BM='%s-%d-%s' % (p['ID'], n, t)))
    return out


def compute(rows, upto):  # 本周/本月完成, 剩余, 累计百分比 from the reports stored up to that day
    d = dt.date.fromisoformat(upto)
    wk, mo = (d - dt.timedelta(days=d.weekday())).isoformat(), upto[:8] + '01'
    for x in rows:
        vals = [(rep['date'], float(y['BRWC'])) for rep in REPORTS if rep['BD'] == x.get('BD') and rep['date'] <= upto
                for y in rep['rows'] if y.get('BM') == x.get('BM') and isnum(y.get('BRWC'))]
        cum, tot = sum(v for _, v in vals), float(x.get('SJZS') or 0)
        x.update(BZWC=n2(sum(v for a, v in vals if a >= wk)), BYWC=n2(sum(v for a, v in vals if a >= mo)),
                 KL=n2(max(tot - cum, 0)), BFB=pct(cum, tot))
    return rows


def points(sec, bridge): return [p for p in D['points'] if ok(p['SEC'], sec) and (p['CAT'] == '桥梁') == bridge and (bridge or p['CAT'] == '路基')]


def reports(pred): return sorted([x for x in REPORTS if pred(x)], key=lambda x: x['time'], reverse=True)


def summary(rep):  # the report's news text
    main = [x for x in rep['rows'] if not x.get('XMMC3')] or rep['rows']
    done = ['%s%s完成%s%s' % (x.get('XMMC1', ''), x.get('XMMC4', ''), x['BRWC'], x.get('JLDW', ''))
            for x in main if isnum(x.get('BRWC')) and float(x['BRWC']) > 0]
    notes = distinct(x.get('BZ') for x in rep['rows'])
    return '；'.join(done or ['当日无完成量']) + ('。备注：' + '；'.join(notes) if notes else '')


def store_report(sec, date, time, rows):
    REPORTS[:] = [x for x in REPORTS if not (x['BD'] == sec and x['date'] == date)]
    for x in rows:
        x.update(BD=sec, TBSJ=time, CJSJ=time)
    REPORTS.append({'BD': sec, 'date': date, 'time': time, 'rows': rows})
    compute(rows, date)


REPORTS = []
for s in D['dailies']:
    tpl = form_main(s['BD']) + [x for p in points(s['BD'], True) + points(s['BD'], False) for x in form_point(p)]
    rows = [dict(x, BRWC=n2(s['DONE'].get(x['BM'], 0))) for x in tpl if not x['XMMC3'] or x['BM'] in s['DONE']]
    key = lambda x: x['XMMC2'] if x['XMMC3'] else x['XMMC1']  # the note is the first group's, as the app sends it
    for x in rows:
        if key(x) == key(rows[0]):
            x['BZ'] = s['NOTE']
    store_report(s['BD'], today(s['DAY']), '%s %s:00' % (today(s['DAY']), s['TIME']), rows)


@route(80, A80, 'GetDaily')
def daily_form(q, r): return compute(form_main(need(P(q, 'section'), '请选择标段')), today())


@route(80, A80, 'GetBridge', 'GetRoadbed')
def daily_points(q, r): return [{'XMMC2': n} for n in distinct(p['NAME'] for p in points(P(q, 'section'), 'bridge' in r.path.lower()))]


@route(80, A80, 'GetPons', 'GetBed')
def daily_point_form(q, r):
    name = need(P(q, 'ponsname') or P(q, 'bedname'), '请选择桥梁或路基')
    return compute([x for p in points(req_section(r), 'pons' in r.path.lower()) if p['NAME'] == name for x in form_point(p)], today())


@route(80, A80, 'AddDaily')
def add_daily(q, r):
    try:
        rows = json.loads(q.get('dailyjson') or '')
    except ValueError:
        raise Fail('日报数据格式不正确')
    if not isinstance(rows, list) or not rows or not all(isinstance(x, dict) for x in rows):
        raise Fail('日报内容为空')
    for x in rows:
        if x.get('BRWC') not in (None, '') and not isnum(x['BRWC']):
            raise Fail('%s的当日完成量不是数字' % ''.join(x.get(k) or '' for k in (('XMMC2', 'XMMC3', 'XMMC4') if x.get('XMMC3') else ('XMMC1', 'XMMC2'))))
    sec = req_section(r) or rows[0].get('BD') or ''
    if sec not in SECN:
        raise Fail('无法确定日报所属标段')
    store_report(sec, today(), now(), rows)
    return {}


def the_report(q):
    sec, date = P(q, 'section'), day(q.get('tbsj'))
    return next((x for x in REPORTS if x['BD'] == sec and x['date'] == date), None)


@route(80, A80, 'DailyList')
def daily_list(q, r): return [dict(BD=x['BD'], TBSJ=x['time']) for x in reports(lambda x: ok(x['BD'], P(q, 'section')))]


@route(80, A80, 'DelDaily')
def del_daily(q, r):
    x = the_report(q)
    if not x:
        raise Fail('未找到该日报')
    REPORTS.remove(x)
    return {}


@route(80, A80, 'GetDailyDate')
def daily_rows(q, r):
    x = the_report(q)
    return x['rows'] if x else []


@route(80, A80, 'GetDetails')
def daily_point_rows(q, r):
    name, date, sec = P(q, 'name'), day(q.get('tbsj')), req_section(r)
    return [y for x in REPORTS if x['date'] == date and ok(x['BD'], sec) for y in x['rows'] if y.get('XMMC3') and y.get('XMMC2') == name]


@route(80, A80, 'GetDailyNews')
def daily_news(q, r):
    return [dict(BD=x['BD'], TBSJ=x['time'], BZ=summary(x)) for x in reports(lambda x: ok(x['BD'], P(q, 'section')) and ok(x['date'], day(q.get('datetime'))))]


@route(80, A80, 'GetDailyNattate')
def daily_narrate(q, r):
    secs = {SEC[a['SEC']]['NAME'] for a in D['areas'] if ok(a['NAME'], P(q, 'workarea'))}
    return [dict(ID=x['BD'] + x['date'], NARRATE=summary(x), TIMES=x['time']) for x in reports(lambda x: x['BD'] in secs and ok(x['date'], day(q.get('time'))))]


# ---------- account, app, notices, video ----------
@route(80, A80, 'UserLanding')
def login(q, r):
    code, pw = (q.get('usercode') or '').strip(), (q.get('password') or '').strip()
    if not code or not pw:
        raise Fail('用户名和密码不能为空')
    u = next((u for u in USERS if u['USERCODE'] == code), None)
    if not u or u['PASSWORD'] != pw:
        raise Fail('用户名或密码错误')
    p = PERSON[u['CARD']]
    keys = 'BIDSECTION LEADERTELEPHONE LEADERUSER CERTNUMBR TELEPHONE COMPANY PHOTOURL EXAMNAME WORKAREA WORKTYPE ENTRYDATE QUITDATE'
    return [dict({k: p[k] for k in keys.split()}, USERID=u['USERID'], TYPES=u['TYPES'])]


@route(80, A80, 'APKUpdate')
def apk_update(q, r): return D['app']


@route(80, A80, 'Banner')
def banners(q, r): return [{'PHOTOURL': '%s/img/%s.png' % (HOST, b)} for b in D['banners']]


@route(80, A80, 'About')
def about(q, r): return {'AboutData': D['about']}


def nbean(n):
    u = next((u for u in USERS if u['CARD'] == n['CARD']), None)
    return dict({k: v for k, v in n.items() if k not in ('CARD', 'DAY')}, NOTICE=1.0, STATUS=float(n['STATUS']), USERID=u['USERID'] if u else '')


def mark_read(i):
    n = next((n for n in NOTICES if n['NOTICEID'] == i), None)
    if not n:
        raise Fail('该通知不存在')
    n['STATUS'] = 1
    return {}


@route(80, A80, 'GetNotify')
def notify(q, r):  # the unread notices of that person
    card = (q.get('idcard') or '').strip().upper()
    return [nbean(n) for n in sorted(NOTICES, key=lambda n: n['CREATEDATE'], reverse=True) if n['CARD'] == card and n['STATUS'] == 0]


@route(80, A80, 'UptNotify')
def read_notify(q, r): return mark_read(q.get('id'))


@route(80, A80, 'getvideosection')
def video_areas(q, r): return [{'WORKAREA': a} for a in distinct(v['WORKAREA'] for v in D['videos'] if ok(v['SECTION'], P(q, 'section')))]


@route(80, A80, 'GetVideo')
def videos(q, r):
    return [{k: v for k, v in x.items() if k != 'AREA'} for x in D['videos'] if ok(x['SECTION'], P(q, 'Section')) and ok(x['WORKAREA'], P(q, 'Worksite'))]


# ---------- port 8080: safety figures, messages, AI inspection ----------
def page(rows, q, clamp=False):
    size = int(q['size']) if (q.get('size') or '').isdigit() and int(q['size']) > 0 else 20
    pg = max(1, int(q['page'])) if (q.get('page') or '').isdigit() else 1
    last = max(1, -(-len(rows) // size))
    if clamp and pg > last:  # out-of-range page: all rows
        return {'list': rows, 'isLastPage': True, 'total': len(rows)}
    return {'list': rows[(pg - 1) * size:pg * size], 'isLastPage': pg >= last, 'total': len(rows)}


SAFE = D['safety']


@route(8080, API, 'statisticalNumber')
def home_question(q, r):
    return dict(db=str(sum(1 for s in SAFE if not s['SOLVED'])), aq=str(sum(1 for s in SAFE if s['KIND'] == 'aq')), zl=str(sum(1 for s in SAFE if s['KIND'] == 'zl')))


@route(8080, API, 'safetyStatisticalData')
def safe_count(q, r):  # per day of the last week: 未解决 W, 已解决 Y, 总数 Z of the issues raised that day
    days = [today(-i) for i in range(6, -1, -1)]
    z = lambda d, f: sum(1 for s in SAFE if s['DATE'] == d and f(s))
    return {'data': [dict(TIME=d, W=z(d, lambda s: not s['SOLVED']), Y=z(d, lambda s: s['SOLVED']), Z=z(d, lambda s: True)) for d in days]}


@route(8080, API, 'safetyQualityStatistics')
def safe_info(q, r):
    y = sum(1 for s in SAFE if s['SOLVED'])
    return dict(W=str(len(SAFE) - y), Y=str(y), Z=str(len(SAFE)))


@route(8080, API, 'selcetMessageList')
def messages(q, r):
    u = user_by_id(q.get('userid', ''))
    return page([nbean(n) for n in sorted(NOTICES, key=lambda n: n['CREATEDATE'], reverse=True) if u and n['CARD'] == u['CARD']], q)


@route(8080, API, 'updateMassageInfo')
def read_message(q, r): return mark_read(q.get('id'))


@route(8080, '/sys/jdy/', 'appGetUserIdLg')
def jdy_login(q, r):
    if not user_by_id(q.get('userid', '')):
        raise Fail('用户不存在')
    return {}


def dim(x): return '3' if x['DIM'] == '1' and x['DATE'] < today() else x['DIM']  # 1 未巡检, 2 已巡检, 3 漏检


def todays(d):  # today's inspection of a device, made when first asked for
    x = next((x for x in RESULTS if x['DEV'] == d['ID'] and x['DATE'] == today()), None)
    if not x:
        x = dict(ID=seq('R'), DEV=d['ID'], DATE=today(), DIM='1', RES='', TIME='', ADDRESS='', LNG='', LAT='', ITEMS={})
        RESULTS.append(x)
    return x


def device_bean(x):
    d = DEV[x['DEV']]
    t = TASK[d['TASK']]
    u = user_by_id(t['USERID'])
    pro = []
    for k, (proj, method) in enumerate(d['ITEMS']):
        iid = '%s-%d' % (d['ID'], k + 1)
        res, detail, img = x['ITEMS'].get(iid, ['1', '', ''])
        pro.append(dict(ID=iid, PROJECT=proj, METHOD=method, RESULT=res, DETAIL=detail, IMG=img, SIMG=img))
    info = dict(TASK_NAME=t['taskName'], USERNAME=PERSON[u['CARD']]['EXAMNAME'] if u else '', BID=SEC[t['SEC']]['NAME'], ID=x['ID'],
                ISDIMENSION=dim(x), PROGRAM=str(len(pro)), INSPECTION_RES=x['RES'], FREQUENCY=t['frequency'],
                DIMENSION=x['LAT'], WORK_AREA=AREA[t['AREA']]['NAME'], LONGITUDE=x['LNG'], ADDRESS=x['ADDRESS'], DEVICE_NAME=d['NAME'])
    return {'info': info, 'pro': pro}


def my_tasks(uid):
    u = user_by_id(uid)
    return [t for t in D['tasks'] if is_admin(u) or t['USERID'] == uid]


for _d in D['devices']:
    todays(_d)


@route(8080, INS, 'selectInspectionTaskList')
def task_list(q, r):
    out = []
    for t in my_tasks(q.get('userid', '')):
        xs = [todays(d) for d in D['devices'] if d['TASK'] == t['id']]
        n = sum(1 for x in xs if x['DIM'] == '2')
        out.append(dict(id=t['id'], taskName=t['taskName'], bid=SEC[t['SEC']]['NAME'], workArea=AREA[t['AREA']]['NAME'],
                        frequency=t['frequency'], program=str(len(xs)), taskStartTime='已完成' if n == len(xs) else '进行中' if n else '未开始'))
    return page(out, q, clamp=True)


@route(8080, INS, 'selectInspectionResultList')
def result_list(q, r):
    tasks = {t['id'] for t in my_tasks(q.get('userid', ''))}
    xs = [x for x in RESULTS if DEV[x['DEV']]['TASK'] in tasks and ok(dim(x), P(q, 'isDimension'))
          and ok(DEV[x['DEV']]['TASK'], P(q, 'taskId')) and ok(x['RES'], P(q, 'inspectionRes'))]
    out = []
    for x in sorted(xs, key=lambda x: (x['DATE'], x['TIME'], x['ID']), reverse=True):
        i = device_bean(x)['info']
        out.append(dict(id=x['ID'], taskId=DEV[x['DEV']]['TASK'], taskName=i['TASK_NAME'], deviceName=i['DEVICE_NAME'], bid=i['BID'],
                        workArea=i['WORK_AREA'], frequency=i['FREQUENCY'], isdimension=i['ISDIMENSION'], inspectionRes=x['RES'],
                        createTime=x['TIME'] or x['DATE'] + ' 00:00:00', address=x['ADDRESS'], longitude=x['LNG'], dimension=x['LAT']))
    return page(out, q)


@route(8080, INS, 'qrCodeInquireInfo')
def by_qr(q, r):
    code = (q.get('id') or '').strip()
    if not code.startswith(QR_TAG):
        raise Fail('无效的二维码，请扫描设备巡检二维码')
    d = QR.get(code)
    if not d:
        raise Fail('未找到该二维码对应的设备')
    if d['TASK'] not in {t['id'] for t in my_tasks(q.get('userid', ''))}:
        raise Fail('该设备不在您的巡检任务中')
    return device_bean(todays(d))


def result(i):
    x = todays(QR[i]) if i in QR else next((x for x in RESULTS if x['ID'] == i), None)
    if not x:
        raise Fail('未找到该巡检记录')
    return x


@route(8080, INS, 'selectInspectionResultById')
def by_id(q, r): return device_bean(result(q.get('id', '')))


@route(8080, INS, 'selectInspectionInfoByIdResult')
def items_by_id(q, r): return device_bean(result(q.get('id', '')))['pro']


UPLOADS = {}


def keep_image(s):  # a data-URI/base64 image is stored and served under /img/; a URL stays as it is
    s = (s or '').strip()
    if s.startswith('http'):
        return s
    try:
        b = base64.b64decode(re.sub(r'\s', '', s.split('base64,')[-1]), validate=True)
    except (binascii.Error, ValueError):
        return ''
    name = seq('ai') + ('.png' if b[:4] == b'\x89PNG' else '.jpg')
    UPLOADS[name] = b
    return '%s:8080/img/%s' % (HOST, name)


@route(8080, INS, 'insertInspectionResult')
def submit_inspection(q, r):
    b = {k.lower(): v for k, v in (r.json if isinstance(r.json, dict) else {}).items()}
    x = result(str(b.get('id') or ''))
    res = str(b.get('inspectionres') or '1')
    if res not in ('1', '2'):
        raise Fail('巡检结果不正确')
    ids = {'%s-%d' % (x['DEV'], k + 1) for k in range(len(DEV[x['DEV']]['ITEMS']))}
    items = {}
    for j in b.get('jsont') or []:
        j = {k.lower(): v for k, v in j.items()}
        if j.get('id') not in ids:
            raise Fail('检查项不存在')
        if str(j.get('result') or '1') not in ('1', '2'):
            raise Fail('检查项结果不正确')
        items[j['id']] = [str(j.get('result') or '1'), j.get('detail') or '', ','.join(filter(None, map(keep_image, j.get('img') or [])))]
    x.update(DIM='2', RES=res, TIME=now(), ADDRESS=b.get('address') or '', LNG=str(b.get('longitude') or ''), LAT=str(b.get('dimension') or ''))
    x['ITEMS'].update(items)
    return {}


@route(8080, INS, 'InspectionStatisticalData')
def inspection_days(q, r): return [{d: sum(1 for x in RESULTS if x['DIM'] == '2' and x['DATE'] == d)} for d in (today(-i) for i in range(6, -1, -1))]


@route(8080, INS, 'selectApiInspectionStatistics')
def inspection_figures(q, r):
    xs = [x for x in RESULTS if x['DIM'] == '2']
    return dict(ZS=str(len(xs)), ZC=str(sum(1 for x in xs if x['RES'] == '1')), YC=str(sum(1 for x in xs if x['RES'] == '2')))


# ---------- HTTP ----------
class Req:
    def __init__(self, path, headers, files, js):
        self.path, self.headers, self.files, self.json = path, headers, files, js


def multipart(body, ctype):
    m = re.search(r'boundary="?([^";]+)"?', ctype)
    for part in body.split(b'--' + m.group(1).encode())[1:] if m else []:
        if part.startswith(b'--'):
            break
        head, _, data = part.partition(b'\r\n\r\n')
        head = head.decode('utf-8', 'replace')
        name, fn = re.search(r'[; ]name="([^"]*)"', head), re.search(r'filename="([^"]*)"', head)
        if name:
            yield name.group(1).lower(), fn is not None, data[:-2] if data.endswith(b'\r\n') else data


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def log_message(self, *a):
        pass

    def send(self, code, body, ctype='application/json; charset=utf-8'):
        if not isinstance(body, bytes):
            body = json.dumps(body, ensure_ascii=False).encode('utf-8')
        self.send_response(code)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def body(self):
        if 'chunked' in self.headers.get('Transfer-Encoding', ''):
            out = b''
            while True:
                n = int(self.rfile.readline().split(b';')[0], 16)
                out += self.rfile.read(n)
                self.rfile.readline()
                if not n:
                    return out
        return self.rfile.read(int(self.headers.get('Content-Length') or 0))

    def do_GET(self):
        u = urlsplit(self.path)
        port = (u.port or 80) if u.scheme else 80
        body, ctype = self.body(), self.headers.get('Content-Type', '')
        q = {k.lower(): v for k, v in parse_qsl(u.query, keep_blank_values=True)}
        files, js = {}, None
        if 'multipart/form-data' in ctype:
            for name, is_file, data in multipart(body, ctype):
                if is_file:
                    files[name] = data
                else:
                    q[name] = data.decode('utf-8', 'replace')
        elif 'json' in ctype and body:
            try:
                js = json.loads(body.decode('utf-8'))
            except ValueError:
                return self.send(400, {'success': False, 'code': '400', 'msg': 'JSON 格式不正确', 'data': None})
        elif 'x-www-form-urlencoded' in ctype and body:
            q.update({k.lower(): v for k, v in parse_qsl(body.decode('utf-8'), keep_blank_values=True)})
        if u.path.startswith('/img/'):
            img = IMG.get(u.path[5:]) or UPLOADS.get(u.path[5:])
            return self.send(200, img, 'image/png' if u.path.endswith('.png') else 'image/jpeg') if img else self.send(404, b'', 'text/plain')
        f = ROUTES.get((port, u.path))
        if not f:
            return self.send(404, {'success': False, 'code': '404', 'msg': '接口不存在', 'data': None})
        try:
            with LOCK:
                out = {'success': True, 'code': '200', 'msg': '成功', 'data': f(q, Req(u.path, self.headers, files, js))}
        except Fail as e:
            out = {'success': False, 'code': '400', 'msg': str(e), 'data': None}
        except Exception:
            traceback.print_exc()
            return self.send(500, {'success': False, 'code': '500', 'msg': '服务器内部错误', 'data': None})
        self.send(200, out)

    do_POST = do_GET


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18080
    srv = ThreadingHTTPServer(('127.0.0.1', port), Handler)
    srv.daemon_threads = True
    print('backend replacement on 127.0.0.1:%d' % port, flush=True)
    srv.serve_forever()
